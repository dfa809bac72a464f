/*
 * Immutable pair of a room id and a character id, both set once in the constructor and exposed as
 * public final fields and through getters.
 */
package tv.solrozo.modules.ktv.home;

public final class CreateRoleForJoinRoomEvent {
    public final int roomId;
    public final int characterId;

    public CreateRoleForJoinRoomEvent(int roomId, int characterId) {
        this.roomId = roomId;
        this.characterId = characterId;
    }

    public final int getCharacterId() {
        return characterId;
    }

    public final int getRoomId() {
        return roomId;
    }
}
