/*
 * Groups three enums that map account status, grade and group constants to their Int or String
 * codes.
 */
package kt.com.base.common

class EnumUtil {
    enum class AccountStatus(val value: Int) {
        GUEST(0), KYC(1), DEPOSIT(2), KYC_DEPOSIT(3)
    }

    enum class AccountGroup(val value: String) {
        MIN("MIN"), STD("STD"), DIA("DIA"), AGT("AGT")
    }

    enum class AccountGrade(val value: Int) {
        INACTIVATED(-1), MINI(0), STANDARD(1), VIP(2)
    }
}
