package unnamed;

/**
 * Told which background the user tapped in BgAdapter.
 */
public interface AdapterSelectListener {
    void onBgClick(int position);
}
