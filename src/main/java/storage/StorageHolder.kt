/*
 * Creates one SettingsStorage and one ScoreStorage on construction and exposes both.
 */
package storage

class StorageHolder {
	val settings = SettingsStorage()
	val scores  = ScoreStorage()
}
