package code.fortune.StatisticsParticipant.StatisticsParticipant;

/** The dialogs' button listener; the same as code.fortune.ObleTro.ObleTro.OnBtnClickListener. */
public interface OnBtnClickListener extends code.fortune.ObleTro.ObleTro.OnBtnClickListener {
}
