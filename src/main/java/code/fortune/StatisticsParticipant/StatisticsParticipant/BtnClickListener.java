package code.fortune.StatisticsParticipant.StatisticsParticipant;

/** Button listener of the home and check screens (onBtnClick with the button's index); the same as code.fortune.ObleTro.ObleTro.OnBtnClickListener. */
public interface BtnClickListener extends code.fortune.ObleTro.ObleTro.OnBtnClickListener {
}
