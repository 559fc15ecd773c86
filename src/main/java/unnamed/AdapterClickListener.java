package unnamed;

/**
 * Told which frame the user tapped in FrameAdapter.
 */
public interface AdapterClickListener {
    void onFrameClick(int position);
}
