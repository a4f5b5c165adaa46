// Stand-in for the host mod's player stats.
package com.dragonminez.common.stats;

import com.dragonminez.common.stats.character.Character;

public class StatsData {

    private final Character character = new Character();

    public Character getCharacter() {
        return this.character;
    }
}
