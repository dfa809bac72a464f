package tv.solrozo.base

/**
 * Nested classes only group string constants; none is instantiated here.
 */
class Route {
    class Path {
        class Main {
            class Mine {
                companion object {
                    /**
                     * Private prefix, so entries read as mine/<name>; for example, MyVisitor is
                     * mine/my_visitors.
                     */
                    private const val prefix = "mine"
                    const val MyVisitor = "$prefix/my_visitors"
                    const val BindPhone = "$prefix/bind_phone"
                }
            }
        }

        class Create {
            companion object {
                /**
                 * Create routes without a sub-prefix use the bare name.
                 */
                const val ChooseSongImportHelp = "choose_song_import_help"

                const val ChooseSubject = "choose_subject"
            }

            class MV {
                companion object {
                    /**
                     * Public, unlike the other prefixes, so it can be referenced from outside.
                     */
                    const val prefix = "mv"
                }
            }

            class VLog {
                companion object {
                    const val prefix = "vlog"
                }
            }
        }
    }

    class Action {
        class Main {
            class Video {
                companion object {
                    private const val prefix = "video"
                    const val Play = "$prefix/play"
                }
            }

            class Work {
                companion object {
                    /**
                     * Shares the work prefix with Create.Work, so the values differ only by
                     * suffix.
                     */
                    private const val prefix = "work"
                    const val OnWorkPublished = "$prefix/on_published"
                }
            }
        }

        class Create {
            class Draft {
                companion object {
                    private const val prefix = "draft"
                    const val CheckPendingDraft = "$prefix/check_pending"
                    const val OpenPendingDraft = "$prefix/open_pending"
                }
            }

            class Work {
                companion object {
                    private const val prefix = "work"
                    const val CopyWork = "$prefix/copy"
                    const val DeleteWork = "$prefix/delete"
                    const val StartCustomVLog =
                        "$prefix/start_custom_vlog"
                }
            }

            class Song {
                companion object {
                    private const val prefix = "song"
                    const val CheckUrl = "$prefix/check_url"
                    const val Parse = "$prefix/parse"
                }
            }
        }


    }

    /**
     * moduleName is the lowercase string form of each module.
     */
    enum class Module(val moduleName: String) {
        Main("main"),
        Create("create"),
    }
}
