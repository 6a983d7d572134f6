package com.CarTouch.ObleTro.YouPowder;

/** Hands the picker's custom layout (customLayout with its root view) to its owner; the same as the time picker builder's CustomListener. */
public interface CustomListener extends com.CarTouch.StatisticsParticipant.CarTouch.StatisticsParticipant_2.CustomListener {
}
