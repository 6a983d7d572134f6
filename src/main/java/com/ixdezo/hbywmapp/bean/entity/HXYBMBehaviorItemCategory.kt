/*
 * Kind of change a behavior item records: an addition or a deletion.
 */
package com.ixdezo.hbywmapp.bean.entity

enum class HXYBMBehaviorItemCategory{
    ADDITION,//增加
    DELETE//删除
}
