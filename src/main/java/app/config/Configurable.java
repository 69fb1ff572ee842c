package app.config;

/**
 * Something that hands out an element for a typed option key.
 */
public interface Configurable {

    /**
     * Typed key that selects one kind of element.
     *
     * @param <E> the element type for this option
     */
    interface Option<E extends Builder> {
    }

    /**
     * An element that can itself be asked for options.
     */
    interface Builder extends Configurable {

    }

    /**
     * Looks up the element for the given option.
     *
     * @param option the key of the wanted element
     * @param <E>    the element type bound to the option
     * @return the element of the option's type
     */
    <E extends Builder> E configure(Option<E> option);
}
