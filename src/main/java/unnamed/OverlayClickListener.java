package unnamed;

/**
 * Told which overlay the user tapped in OverlayAdapter.
 */
public interface OverlayClickListener {
    void onOverlaySelected(int position);
}
