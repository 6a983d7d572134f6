package code.fortune.floor.sometimes;

/** Held by the deposit screen (its dataStore); what it keeps is set and read by the screen's native code. */
public class DataStore {
}
