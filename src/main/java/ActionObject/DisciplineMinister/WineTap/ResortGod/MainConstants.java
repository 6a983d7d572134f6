package ActionObject.DisciplineMinister.WineTap.ResortGod;

/**
 * The main-screen counter under another name: MainConstants.mainNum is {@link MainState#mainNum}.
 */
public class MainConstants extends MainState {
}
