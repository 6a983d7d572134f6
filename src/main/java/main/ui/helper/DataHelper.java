package main.ui.helper;

/**
 * Data helper of the news notification list.
 */
public class DataHelper {
}
