package code.fortune.StatisticsParticipant.StatisticsParticipant;

/** Button listener of the KYC status panel (onBtnClick with the button's index); the same as code.fortune.ObleTro.ObleTro.OnBtnClickListener. */
public interface PanelClickListener extends code.fortune.ObleTro.ObleTro.OnBtnClickListener {
}
