package net.api.response.base;

/**
 * The response base under the name its callers use: {@link gay.engine.name.significant.BaseResponse}.
 */
public class BaseResponse extends gay.engine.name.significant.BaseResponse {
}
