package inject;

/**
 * Marks the classes whose static key() gives a view model's map key (its fully qualified class
 * name), as Hilt's view-model key modules do.
 */
public interface ViewModelKeyProvider {
}
