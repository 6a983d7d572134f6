/*
 * The four colour categories a memo item carries in its category field.
 */
package com.ixdezo.hbywmapp.bean.entity

enum class HXYBMemoItemCategory {
    RED, YELLOW, GREEN, PURPLE
}
