package data.model.quote.symbol;

/**
 * Written for the hidden part with the members its callers use.
 */
public class SymbolModel {
}
