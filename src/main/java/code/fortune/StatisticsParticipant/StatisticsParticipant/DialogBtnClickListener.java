package code.fortune.StatisticsParticipant.StatisticsParticipant;

/** Button listener a message dialog reports its clicks to (onBtnClick with the button's index). */
public interface DialogBtnClickListener extends code.fortune.ObleTro.ObleTro.OnBtnClickListener {
}
