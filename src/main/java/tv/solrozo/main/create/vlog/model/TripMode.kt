/*
 * Enumerates travel modes, each paired with an integer code from 1 to 6.
 */
package tv.solrozo.main.create.vlog.model

enum class TripMode(val value: Int) {
    Train(1),
    Car(2),
    Bus(3),
    Bike(4),
    Airplane(5),
    Ship(6),
}
