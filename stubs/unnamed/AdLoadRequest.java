// Stand-in for the editor's full-screen ad client's load request (an ad client, not served here).
package unnamed;

public class AdLoadRequest {
    public static class Builder {
        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
