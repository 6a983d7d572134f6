package freedom.then.transfer.demonstrate;

import java.io.Serializable;

/** What a web screen was opened with (held by WebPageActivity / WebHomeActivity; filled natively). */
public class PageData implements Serializable {
}
