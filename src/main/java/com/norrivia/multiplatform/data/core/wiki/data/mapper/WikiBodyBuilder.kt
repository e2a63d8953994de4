/*
 * Produces the body of a wiki page as a kotlinx.html builder step. It writes the page shell of
 * nested divs, an article block that holds the template title, an empty mobile overlay and an
 * optional inline script. Because the class is an (HTML) -> Unit function, an instance can be
 * passed to any HTML builder call that takes such a lambda, and it writes its markup each time it
 * is invoked.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper

import kotlinx.html.HTML
import kotlinx.html.body
import kotlinx.html.div
import kotlinx.html.id
import kotlinx.html.noScript
import kotlinx.html.script
import kotlinx.html.unsafe

/**
 * All three constructor values are fixed for the instance, so invoking the same instance twice
 * writes identical markup.
 */
internal class WikiBodyBuilder(
    private val mapper: WikiTemplateRepositoryMapperImpl,
    private val templateTitle: String,
    private val scriptSrc: String?,
) : (HTML) -> Unit {
    override fun invoke(body: HTML) {
        body.body(classes = "mobile webp") {

            div {

                noScript {
                    +"This is your fallback content in case JavaScript fails to load."
                }
            }

            div(classes = "w-full") {

                div(classes = "native-wiki new-sport-nav new-top-level-nav") {
                    id = "app"

                    div(classes = "app-main") {

                        div(classes = "main") {
                            div(classes = "toast-notifications") {}

                            div(classes = "flex w-full") {

                                div(classes = "static-page__container") {

                                    div(classes = "static-page__content") {

                                        div(classes = "article-block") {
                                            unsafe {
                                                +templateTitle
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            div(classes = "mobile-overlay-container sports-nav") {
                div(classes = "competition-tabs-container") {}
                div(classes = "toast-notifications") {}
            }

            // With a null scriptSrc no script element is written at all; otherwise its value
            // becomes the script's inline body rather than a src attribute.
            if (scriptSrc != null) {
                script {
                    type = "text/javascript"
                    unsafe {
                        +scriptSrc
                    }
                }
            }
        }
    }
}
