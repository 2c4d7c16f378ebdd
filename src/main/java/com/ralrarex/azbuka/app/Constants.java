/*
 * App-wide constants: two string keys, integer codes for starting screens and reporting their
 * results, an event code and network timeout values.
 */
package com.ralrarex.azbuka.app;

public class Constants {

    /**
     * Plain string keys; any component that stores and later reads a value under one of them must
     * use the same constant.
     */
    public static final String PARTICIPANT = "participant";
    public static final String ADD_PARTICIPANT_DATA = "add_participant_data";

    /**
     * Start codes count up from 9000, one per screen, and each is declared next to the result code
     * for the same screen.
     */
    public static final int START_PERSONAL_OFFICE_SCREEN = 9000;
    public static final int RESULT_PERSONAL_OFFICE_SCREEN = 90000;

    public static final int START_PARTICIPANT_ADD_SCREEN = 9001;
    public static final int RESULT_PARTICIPANT_ADD_SCREEN = 90001;

    public static final int START_PARTICIPANT_DETAIL_SCREEN = 9002;
    public static final int RESULT_PARTICIPANT_DETAIl_SCREEN = 90002;

    public static final int START_STEP_ONE_REGISTRATION_SCREEN = 9003;
    public static final int RESULT_STEP_ONE_REGISTRATION_SCREEN = 90002;

    public static final int START_STEP_TWO_REGISTRATION_SCREEN = 9004;
    public static final int RESULT_STEP_TWO_REGISTRATION_SCREEN = 90003;

    public static final int START_CONGRATULATION_SCREEN = 9005;
    public static final int RESULT_CONGRATULATION_SCREEN = 90004;

    /**
     * Event code, kept far outside the 9000-range screen codes.
     */
    public static final int PARTICIPANT_UPDATE_EVENT = 901010;

    /**
     * Timeout values are plain ints; the unit is fixed wherever they are applied.
     */
    public static final int CONNECT_TIMEOUT = 30;
    public static final int WRITE_TIMEOUT = 60;
    public static final int TIMEOUT = 60;
}
