package code.fortune.StatisticsParticipant.StatisticsParticipant;

/** Click handler (onBtnClick with the button's index); the same as code.fortune.ObleTro.ObleTro.OnBtnClickListener. */
public interface StatisticsParticipant_2 extends code.fortune.ObleTro.ObleTro.OnBtnClickListener {
}
