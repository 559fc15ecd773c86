// Stand-in for the editor's full-screen ad client's listener (an ad client, not served here).
package unnamed;

public interface FullScreenAdListener {
    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
