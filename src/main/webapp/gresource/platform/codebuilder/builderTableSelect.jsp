<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="build" onsubmit="return save(this)">
<c:forEach items="buildObject,tableName,viewName,module,scope,buildType" var="k"><input type="hidden" name="${k}" value="${fn:escapeXml(builder[k])}"></c:forEach>
<input type="hidden" name="data">
<g:formItem labelName="Bean名称"><input name="javaBeanName" value="${builder.javaBeanName}"></g:formItem>
<g:formItem labelName="中文名"><input name="tableChineseName" value="${fn:escapeXml(builder.tableChineseName)}"></g:formItem>
<table id="cols"></table>
<button>生成代码</button> <a href="toInit">返回</a>
</form>
<script>
var rows, F = ['column_cnname', 'javatype', 'jsptype'], B = {is_primarykey: 'YN', qlist: 'TF', showlist: 'TF'};
fetch('getList?buildObject=${builder.buildObject}&tableName=${builder.tableName}', {credentials: 'same-origin'}).then(function (r) { return r.json(); }).then(function (d) {
	var h = '<tr><th>字段</th><th>类型</th><th>中文名</th><th>Java类型</th><th>JSP类型(text,textarea)</th><th>主键</th><th>查询</th><th>列表</th></tr>';
	(rows = d.rows).forEach(function (r, i) {
		h += '<tr><td>' + r.column_name + '</td><td>' + r.data_type + '</td>' + F.map(function (k) { return '<td><input data-i="' + i + '" data-k="' + k + '" value="' + gEsc(r[k]) + '"></td>'; }).join('')
			+ Object.keys(B).map(function (k) { return '<td><input type="checkbox" data-i="' + i + '" data-k="' + k + '"' + (r[k] == B[k][0] ? ' checked' : '') + '></td>'; }).join('') + '</tr>';
	});
	document.getElementById('cols').innerHTML = h;
});
function save(f) {
	document.querySelectorAll('#cols input').forEach(function (e) {
		var k = e.dataset.k;
		rows[e.dataset.i][k] = e.type == 'checkbox' ? B[k][e.checked ? 0 : 1] : e.value;
	});
	f.data.value = JSON.stringify(rows);
	return true;
}
</script>
</body></html>
