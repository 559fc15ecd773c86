package unnamed;

/**
 * Holds the SelectionListener type that SaveActivity keeps an instance of.
 */
public class SelectionHelper {
    public interface SelectionListener {
    }
}
