package project.insist.bury;

import pack.criteria.pause.able.BaseResponse;

/**
 * Adds two string fields, data and ext, to what BaseResponse already carries.
 */
public class ProfessionMedium extends BaseResponse {
    public String data;
    public String ext;
}
