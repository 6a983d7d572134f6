package potentially.flag.anger.trust;

/** Token detail shown by TaskView; no member of it is called from Java. */
public class TokenDetail {
}
