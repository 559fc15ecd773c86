package unnamed;

/**
 * Told which font the user tapped in FontAdapter.
 */
public interface FontSelectListener {
    void onFontSelected(int position);
}
