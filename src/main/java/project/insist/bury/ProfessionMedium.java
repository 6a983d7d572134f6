package project.insist.bury;

import pack.criteria.pause.able.RawScandal;

/**
 * Adds two string fields, data and ext, to what RawScandal already carries.
 */
public class ProfessionMedium extends RawScandal {
    public String data;
    public String ext;
}
