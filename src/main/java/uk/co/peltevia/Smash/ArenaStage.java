/*
 * Phases tracked per arena: LOBBY while players wait, INGAME after the countdown.
 */
package uk.co.peltevia.Smash;

public enum ArenaStage {
    LOBBY, INGAME;
}
