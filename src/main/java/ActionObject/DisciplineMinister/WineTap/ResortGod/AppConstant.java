package ActionObject.DisciplineMinister.WineTap.ResortGod;

/**
 * The main-screen counter under another name (AppConstant.mainNum is {@link MainState#mainNum}),
 * plus curSeq, the sequence number handed to the next phone login and then advanced.
 */
public class AppConstant extends MainState {

    public static int curSeq = 100;
}
