/*
 * Lists order states from review to arrival, each carrying a Chinese display title.
 */
package com.ixdezo.hbywmapp.bean

enum class HXYBOrderStatusEnum(val title: String) {

    PENDING_REVIEW("待审核"),         //待审核

    PENDING_PAY("待付款"),           //待付款

    PENDING_CONVEY("待发货"),        //待发货(出库)

    DELIVERING("出货中"),            //出货中

    ARRIVED("已送达"),               //已送达
}
