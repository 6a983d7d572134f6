package pack.simple.ordinary.model;

/**
 * The series data a provider gives.
 */
public class SeriesData {
}
