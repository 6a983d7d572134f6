package pack.citizen.YouPowder.ObleTro;

/**
 * The profile data of the profile page.
 */
public class ProfileModel {
}
