package gay.penalty.eager.overall;

/**
 * The background task runner under the name its callers use: {@link TaskExecutor}
 * ({@code getInstance().execute(task)}).
 */
public class ObleTro_2 extends TaskExecutor {
}
