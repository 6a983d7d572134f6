package com.CarTouch.ObleTro.ProperlyHome;

import com.CarTouch.StatisticsParticipant.CarTouch.StatisticsParticipant_2;

/** The time picker dialog made by its builder; the same as com.CarTouch.StatisticsParticipant.ProperlyHome.DesignBone. */
public class CustomOptionsPicker extends com.CarTouch.StatisticsParticipant.ProperlyHome.DesignBone {

    public CustomOptionsPicker(StatisticsParticipant_2 builder) {
        super(builder);
    }
}
