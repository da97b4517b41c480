package example

fun main() {
}
