package data.model.option.entity;

/**
 * Written for the hidden part with the members its callers use.
 */
public class OptionItem {
}
