package com.CarTouch.ObleTro.YouPowder;

/** Told each date the picker turns to (onTimeSelectChanged); the same as the time picker builder's OnTimeSelectChangeListener. */
public interface YouPowder extends com.CarTouch.StatisticsParticipant.CarTouch.StatisticsParticipant_2.OnTimeSelectChangeListener {
}
