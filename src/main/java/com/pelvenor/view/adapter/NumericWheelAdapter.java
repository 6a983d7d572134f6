/*
 * Serves the integers minValue to maxValue inclusive by index, where getItem adds the index to
 * minValue.
 */
package com.pelvenor.view.adapter;

import contrarywind.ObleTro.ObleTro_2;

/**
 * 功能：数字适配器
 */

public class NumericWheelAdapter implements ObleTro_2 {
    private int minValue;//显示数字的最小值
    private int maxValue;//显示数字的最大值
    public NumericWheelAdapter(int minValue, int maxValue){
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        // For example, with 1..12 the count is 12 and index 11 gives 12, while any out-of-range
        // index gives 0.
        if (index >= 0 && index < O00oOo()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int O00oOo() {
        return maxValue - minValue + 1; //计算数字最大最小值的跨度
    }
}
