// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (an ad client, not served here).
package com.facebook.ads;

public interface Ad {
}
