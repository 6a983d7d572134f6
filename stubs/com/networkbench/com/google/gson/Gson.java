package com.networkbench.com.google.gson;

/**
 * Stand-in for the copy of Gson that the Tingyun SDK ships under its own package (not served by
 * any registry). The code only creates it; the real Gson (com.google.gson) does the JSON work
 * elsewhere in the app.
 */
public class Gson {
}
