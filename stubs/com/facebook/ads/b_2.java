// Stand-in for a Facebook ad error.
package com.facebook.ads;

public class b_2 {
}
