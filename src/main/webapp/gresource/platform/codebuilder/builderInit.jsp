<%@ include file="/gresource/platform/common/head.jsp" %>
<c:set var="cfg" value="${builder.configBean}"/>
<p>数据库: ${cfg.dataBaseType} ${cfg.dataBaseName} ${cfg.url} 用户: ${cfg.userName}<br>生成目录: ${cfg.projectFolder}</p>
<c:if test="${not empty param.data}"><p class="msg">代码已生成！</p></c:if>
<form method="post" action="init">
<g:formItem labelName="表"><input type="radio" name="buildObject" value="table" checked>
<select name="tableName"><c:forEach items="${tables}" var="t"><option value="${t.table_name}">${t.table_name} ${t.table_cnname}</option></c:forEach></select></g:formItem>
<g:formItem labelName="视图"><input type="radio" name="buildObject" value="view">
<select name="viewName"><c:forEach items="${views}" var="t"><option>${t.table_name}</option></c:forEach></select></g:formItem>
<g:formItem labelName="模块"><input name="module" value="${builder.module}"></g:formItem>
<g:formItem labelName="中文名"><input name="tableChineseName" value="${builder.tableChineseName}"></g:formItem>
<g:formItem labelName="生成类型"><select name="buildType"><option>single</option><option>report</option><option>contract</option></select></g:formItem>
<g:formItem labelName="生成范围"><select name="scope"><c:forEach items="实体,MyBatis映射,Dao,Service,Controller,页面" var="s" varStatus="i">
<option value="${i.count}"${i.last ? ' selected' : ''}>至${s}</option></c:forEach></select></g:formItem>
<button>下一步</button>
</form>
</body></html>
