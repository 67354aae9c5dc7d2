// Stand-in for a Facebook ad, as its listener is handed it.
package com.facebook.ads;

public interface a_2 {
}
