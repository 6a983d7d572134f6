package common.util.log;

/**
 * The log helper under the name its callers use: {@link util.log.core.Logger}.
 */
public class Logger extends util.log.core.Logger {
}
