package com.lorranex.cloudgame.game.error

// Why a game ended, as reported with the loading-failed event and the event tracking.

/** The stored game info was missing or unusable. */
const val GAME_EXIT_GAME_PARAMS_ERROR = "GAME_EXIT_GAME_PARAMS_ERROR"

/** No game server could be had. */
const val GAME_EXIT_CONNECT_GS_ERROR = "GAME_EXIT_CONNECT_GS_ERROR"

/** The game session did not start. */
const val GAME_EXIT_JNI_START_GAME_ERROR = "GAME_EXIT_JNI_START_GAME_ERROR"

/** The game link ended the game. */
const val GAME_EXIT_MESSAGE_FORM_C = "GAME_EXIT_MESSAGE_FORM_C"

/** The player left. */
const val GAME_EXIT_FROM_USER = "GAME_EXIT_FROM_USER"

/** The account was signed out or taken over elsewhere, or the game ended for idling. */
const val GAME_EXIT_WENSOCKET_MESSAGE = "GAME_EXIT_WENSOCKET_MESSAGE"
