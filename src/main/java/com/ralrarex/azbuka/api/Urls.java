/*
 * Relative endpoint paths and full addresses used by the app. The api paths resolve against
 * BASE_URL, whose trailing slash makes each path append to it. Names in braces are filled by
 * matching @Path arguments in IAzbukaService.
 */
package com.ralrarex.azbuka.api;

public class Urls {

    public static final String DELETE_RECORD = "api/record/{record_id}/participant/{participant_id}";
    public static final String ADD_RECORD = "api/record";
    public static final String PARTICIPANT_EDIT = "api/participants/edit/{participant_id}";
    /**
     * Shares its path with GET_PARTICIPANT_DETAIL; the HTTP method decides which operation runs.
     */
    public static final String DELETE_PARTICIPANT = "api/participants/{participant_id}";
    public static final String ADD_PARTICIPANT = "api/participants";
    public static final String DOWNLOAD_PDF = "api/participants/{record_id}/pdf";
    public static final String GET_PARTICIPANT_DETAIL = "api/participants/{participant_id}";
    public static final String GET_PARTICIPANTS = "api/participants";
    public static final String GET_SESSION_LIST = "api/session";
    public static final String GET_REG_STATUS = "api/regStatus";

    public static final String LANDING_URL = "http://landing.example/";
    public static final String LANDING_RULES = "docs/pravila.pdf";

    public static final String BASE_URL = "https://service-host.example/";

    public static final String GET_USER_AGREEMENT = "files/documents/Soglasie_Na_Obrabotku_Personalnyh.pdf";

}
